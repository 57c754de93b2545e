// Stand-in for the host's plug-in initialization failure.
package com.guidewire.pl.plugin.messaging;

public class InitializationException extends Exception {
}
