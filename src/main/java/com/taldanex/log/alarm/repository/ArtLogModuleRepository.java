package com.taldanex.log.alarm.repository;

import com.taldanex.log.alarm.entity.ArtLogModule;
import com.athena.framework.server.exception.repository.SpartanPersistenceException;

import java.util.List;

/**
 * TaldaNex Log Module Metadata childRepository.
 *
 */
public interface ArtLogModuleRepository {

    /**
     * Merges the given log module.
     * 
     * @throws SpartanPersistenceException
     */
    public void update(ArtLogModule entity) throws SpartanPersistenceException;

    /**
     * Returns all log modules.
     * 
     * @throws SpartanPersistenceException
     */
    public List<ArtLogModule> findAll() throws SpartanPersistenceException;

}
