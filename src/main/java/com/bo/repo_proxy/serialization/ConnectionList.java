/*
 * An ArrayList of Connection elements that adds no members of its own.
 */
package com.bo.repo_proxy.serialization;

import java.util.ArrayList;

public class ConnectionList extends ArrayList<Connection> {
}
