// Stand-in for authlib's GameProfile: its properties, such as "textures".
package com.mojang.authlib;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import com.mojang.authlib.properties.Property;

public class GameProfile {

    private final Map<String, Property> properties = new HashMap<>();

    public GameProfile(UUID id, String name) {}

    public Map<String, Property> getProperties() { return properties; }
}
