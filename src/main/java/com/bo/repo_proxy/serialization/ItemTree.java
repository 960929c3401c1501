/*
 * A tree node that pairs one Item with a child list created empty, never replaced, and filled
 * through the list children() returns.
 */
package com.bo.repo_proxy.serialization;

import java.util.ArrayList;
import java.util.List;

public class ItemTree {

	private Item _item;
	private final List<ItemTree> _children = new ArrayList<>();

	public Item item() { return _item; }
	public void item( Item item) { _item = item; }

	public List<ItemTree> children() { return _children; }
}
