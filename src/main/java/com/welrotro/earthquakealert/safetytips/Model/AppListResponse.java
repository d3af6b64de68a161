/*
 * Declares no fields, methods or constructors beyond the default one.
 */
package com.welrotro.earthquakealert.safetytips.Model;

public class AppListResponse {
}
