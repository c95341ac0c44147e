package com.sytero.user.component_base.event;

/**
 * Events posted on the RxBus.
 */
public class Event {

    /**
     * With exit set, every open screen of the app closes.
     */
    public static class ExitEvent {
        /**
         * false is ignored, and only true closes screens.
         */
        public boolean exit;
    }
}
