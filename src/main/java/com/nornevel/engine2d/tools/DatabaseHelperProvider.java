/*
 * Supplies ORMLite DAOs with Long ids for a given entity class.
 */
package com.nornevel.engine2d.tools;

import com.j256.ormlite.dao.Dao;

public interface DatabaseHelperProvider {
    <T> Dao<T, Long> getDao(Class<T> clazz);
}
