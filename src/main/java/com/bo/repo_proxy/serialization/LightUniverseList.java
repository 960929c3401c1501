/*
 * A list of plain Item elements, not a dedicated universe subtype, with no added members.
 */
package com.bo.repo_proxy.serialization;

import java.util.ArrayList;

public class LightUniverseList extends ArrayList<Item> {
}
