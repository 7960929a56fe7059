package com.taldanex.logger.shared;

import javax.persistence.MappedSuperclass;

import org.eclipse.persistence.annotations.UuidGenerator;

/**
 * Superclass of the stored entities; defines the UUIDGenerator that gives their ids.
 */
@MappedSuperclass
@UuidGenerator(name = "UUIDGenerator")
public abstract class AuditPropertiesEntity {

}
