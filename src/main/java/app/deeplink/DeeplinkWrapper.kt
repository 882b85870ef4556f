/*
 * Wraps one DeeplinkModel in a read-only deeplink property.
 */
package app.deeplink

import co.valmera.app.data.model.common.deeplink.DeeplinkModel

class DeeplinkWrapper(val deeplink: DeeplinkModel)
