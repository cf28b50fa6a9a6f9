/*
 * Declares a package-private Socket subclass that adds no behaviour.
 */
package io.grpc.android;

import java.net.Socket;

class b_2 extends Socket {}
