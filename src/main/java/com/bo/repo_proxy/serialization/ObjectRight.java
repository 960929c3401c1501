/*
 * Immutable flag, fixed at construction, telling whether one right is granted.
 */
package com.bo.repo_proxy.serialization;

public class ObjectRight {

	private final boolean _granted;

	public ObjectRight( boolean granted) {
		_granted = granted;
	}

	public boolean isGranted() { return _granted; }
}
