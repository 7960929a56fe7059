// Stand-in for the maker's framework class of this name, which no registry serves.
package com.athena.config.server.helper;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.springframework.stereotype.Component;

/**
 * Hands the repositories the entity manager they work through.
 */
@Component
public class ResourceFactoryManagerHelper {

    @PersistenceContext
    private EntityManager entityManager;

    /**
     * @return Spring's shared entity manager, bound to the caller's transaction
     */
    public EntityManager getResource() {
        return this.entityManager;
    }
}
