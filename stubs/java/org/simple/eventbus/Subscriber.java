/*
 * Stand-in for the AndroidEventBus library (org.simple.eventbus), which no registry here serves:
 * marks a method that EventBus calls for events posted under its tag.
 */
package org.simple.eventbus;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * A one-parameter method carrying this receives every event posted under {@link #tag()} whose
 * type its parameter accepts.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Subscriber {

    /**
     * The tag the method listens to.
     */
    String tag();
}
