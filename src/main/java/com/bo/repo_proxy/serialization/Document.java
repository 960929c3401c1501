/*
 * An Item subclass with no members of its own, so it carries exactly Item's fields.
 */
package com.bo.repo_proxy.serialization;

public class Document extends Item {
}
