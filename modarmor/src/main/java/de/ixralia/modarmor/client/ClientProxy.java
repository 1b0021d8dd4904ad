package de.ixralia.modarmor.client;

import de.ixralia.modarmor.server.ServerProxy;

/**
 * For client side only stuff
 */
public class ClientProxy extends ServerProxy {


}
