/*
 * ArrayList of Item values, shaped like DSLPrincipalList but a separate type.
 */
package com.bo.repo_proxy.serialization;

import java.util.ArrayList;

public class PrincipalList extends ArrayList<Item> {
}
