/*
 * Base for services that insert or update models through a DAO supplied by a subclass;
 * SneakyThrows lets the DAO's SQLException escape undeclared.
 */
package com.nornevel.android.framework.ormlite;

import com.j256.ormlite.dao.Dao;

import lombok.SneakyThrows;

public abstract class SimpleService<T> {
    
    @SneakyThrows
    public void save(T model) {
        Dao<T, Long> builderDao = getDao();
        builderDao.createOrUpdate(model);
    }
    
    protected abstract Dao<T, Long> getDao();
    
}
