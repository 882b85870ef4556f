/*
 * Empty class whose @Inject constructor lets the injection graph create it.
 */
package co.valmera.app

import javax.inject.Inject

class ValmeraBuildInfo @Inject constructor()
