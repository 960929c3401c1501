package com.bo.repo_proxy.dsl;

/**
 * What importDSLUniverse would import; that call is not implemented.
 */
public class DSLFileImportSpec {
}
