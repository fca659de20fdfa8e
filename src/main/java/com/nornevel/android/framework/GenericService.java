package com.nornevel.android.framework;

import com.j256.ormlite.dao.Dao;
import com.nornevel.android.framework.ormlite.DatabaseHelper;
import com.nornevel.di.annotation.Wire;

import java.lang.reflect.ParameterizedType;

public class GenericService<T> {
	/**
	 * Reads T from the generic superclass, so this works only through a subclass that fixes T; for
	 * example, extending GenericService<Foo> gives Foo.class.
	 */
	private Class<T> clz = ((Class) (((ParameterizedType) (getClass().getGenericSuperclass())).getActualTypeArguments()[0]));
	@Wire
	private DatabaseHelper helper;

	protected Dao<T, Long> getDAO() {
		return helper.getDaos(clz);
	}
}
