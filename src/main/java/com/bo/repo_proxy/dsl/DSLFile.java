/*
 * Item subtype with no members of its own; DSLUniverse and DSOFile extend it.
 */
package com.bo.repo_proxy.dsl;

import com.bo.repo_proxy.serialization.Item;

public class DSLFile extends Item {
}
