/*
 * Item subtype with no members; UniverseFacade builds these through Universe::new.
 */
package com.bo.repo_proxy.serialization;

public class Universe extends Item {
}
