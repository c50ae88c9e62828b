/* Stand-in for AndEngine's IBackground (AndEngine is served by no registry here): a scene's background. */
package org.andengine.entity.scene.background;

public interface IBackground {
}
