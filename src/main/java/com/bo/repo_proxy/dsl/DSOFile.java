/*
 * DSLFile subtype that adds no fields or methods, only a distinct type.
 */
package com.bo.repo_proxy.dsl;

public class DSOFile extends DSLFile {
}
