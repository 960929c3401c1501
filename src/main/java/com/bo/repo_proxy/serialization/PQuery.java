/*
 * Item subtype with no members; PQueryList holds instances of it.
 */
package com.bo.repo_proxy.serialization;

public class PQuery extends Item {
}
