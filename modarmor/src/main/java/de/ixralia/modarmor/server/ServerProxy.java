/*
 * Empty server-side proxy class that declares no fields or methods.
 */
package de.ixralia.modarmor.server;

public class ServerProxy {
}
