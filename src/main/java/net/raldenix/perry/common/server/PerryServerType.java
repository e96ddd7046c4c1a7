/*
 * Kinds of server record; PerryServerLobby and PerryServerGame each return one constant.
 */
package net.raldenix.perry.common.server;

public enum PerryServerType {

    LOBBY,
    GAME

}
