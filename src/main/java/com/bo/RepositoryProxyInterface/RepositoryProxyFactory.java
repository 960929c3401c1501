/*
 * Lazily builds one shared factory under a class-wide lock, then hands out proxies through it as
 * RepositoryProxyInterface.
 */
package com.bo.RepositoryProxyInterface;

public class RepositoryProxyFactory {
    
    private static RepositoryProxyFactory singleton;
    
    /**
    * Gets the singleton instance of RepositoryProxyFactory.
    */
    public static synchronized  RepositoryProxyFactory getFactory ()
    {
        if (singleton == null) {
            singleton = new RepositoryProxyFactory();
        }
        return singleton;
    }
    
     public RepositoryProxyInterface getRepoProxyInterface()
    {
        // Not cached: each call builds a new RepositoryProxyImpl.
        return new RepositoryProxyImpl();
    }
}
