/*
 * Member-less marker; an advert config's type can be any implementation.
 */
package app.advert

interface AdvertType
