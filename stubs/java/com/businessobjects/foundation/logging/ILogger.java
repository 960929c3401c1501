/*
 * Stand-in for the BusinessObjects logging package, which can't be had here: RepositoryProxyImpl only holds a logger.
 */
package com.businessobjects.foundation.logging;

public interface ILogger {
}
