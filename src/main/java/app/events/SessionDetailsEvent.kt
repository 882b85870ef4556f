/*
 * Carries a SessionDetails in a var field, which can still be reassigned after the event is
 * posted.
 */
package app.events

import co.valmera.app.data.model.antmedia.SessionDetails

class SessionDetailsEvent(var sessionDetails: SessionDetails) : BaseEvent()
