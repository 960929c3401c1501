/*
 * An ArrayList of Universe elements that adds no members of its own.
 */
package com.bo.repo_proxy.serialization;

import java.util.ArrayList;

public class UniverseList extends ArrayList<Universe> {
}
