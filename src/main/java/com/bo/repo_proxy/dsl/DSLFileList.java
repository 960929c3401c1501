/*
 * An ArrayList of DSLFile elements that adds no members of its own.
 */
package com.bo.repo_proxy.dsl;

import java.util.ArrayList;

public class DSLFileList extends ArrayList<DSLFile> {
}
