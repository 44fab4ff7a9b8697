/*
 * Lets main screens start the album screen as a separate activity.
 */
package com.miritro.interiordesign;

public class DetailsActivity3 extends DetailsActivity {
}
