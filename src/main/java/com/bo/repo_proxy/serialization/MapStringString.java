/*
 * HashMap from String to String under its own named type, adding nothing.
 */
package com.bo.repo_proxy.serialization;

import java.util.HashMap;

public class MapStringString extends HashMap<String, String> {
}
