/*
 * DocumentManagementResult subtype with no additions, so it carries only the id.
 */
package com.bo.repo_proxy.serialization;

public class ConnectionManagementResult extends DocumentManagementResult {
}
