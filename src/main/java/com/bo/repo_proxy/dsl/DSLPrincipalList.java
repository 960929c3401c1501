/*
 * An ArrayList of Item values that adds no members of its own.
 */
package com.bo.repo_proxy.dsl;

import com.bo.repo_proxy.serialization.Item;

import java.util.ArrayList;

public class DSLPrincipalList extends ArrayList<Item> {
}
