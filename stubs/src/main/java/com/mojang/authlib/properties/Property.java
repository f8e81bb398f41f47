// Stand-in for authlib's Property: a named value, such as a base64 texture.
package com.mojang.authlib.properties;

public record Property(String name, String value) {
}
