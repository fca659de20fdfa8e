package com.nornevel.engine2d.domain;

/**
 * Something a game object can do.
 */
public class GameObjectAction {
}
