/*
 * ArrayList of PQuery values with no members of its own.
 */
package com.bo.repo_proxy.serialization;

import java.util.ArrayList;

public class PQueryList extends ArrayList<PQuery> {
}
