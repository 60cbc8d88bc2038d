// Stand-in of the game server's API for this plug-in.
package org.bukkit.entity;

import org.bukkit.projectiles.ProjectileSource;

public class ThrownExpBottle extends Projectile {
    public ThrownExpBottle(ProjectileSource shooter) {
        super(shooter);
    }
}
