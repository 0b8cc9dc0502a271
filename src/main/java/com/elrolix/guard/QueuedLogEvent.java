package com.elrolix.guard;

import org.slf4j.Marker;
import org.slf4j.event.SubstituteLoggingEvent;

public class QueuedLogEvent extends SubstituteLoggingEvent {
    // Events are filled in once, so the marker added here is the event's only marker. Null adds none.
    public void setMarker(Marker marker) {
        addMarker(marker);
    }
}
