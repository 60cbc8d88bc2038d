// Stand-in of the game server's API for this plug-in.
package org.bukkit.entity;

import org.bukkit.projectiles.ProjectileSource;

public class Projectile {
    private final ProjectileSource shooter;

    public Projectile(ProjectileSource shooter) {
        this.shooter = shooter;
    }

    public ProjectileSource getShooter() {
        return shooter;
    }
}
