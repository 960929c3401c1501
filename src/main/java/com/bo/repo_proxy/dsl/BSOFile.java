/*
 * Subclass of DSLFile that adds no members of its own.
 */
package com.bo.repo_proxy.dsl;

public class BSOFile extends DSLFile {
}
