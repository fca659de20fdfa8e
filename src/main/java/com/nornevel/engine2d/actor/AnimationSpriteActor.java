/*
 * Scene2d actor that plays a sprite-sheet animation. The constructor cuts a pooled texture into
 * frames of the configured size, orders them with AnimationUtils.pack and hands them to an
 * Animation. Each act copies the actor's transform onto a private sprite and picks the frame for
 * the elapsed delta, and draw paints that sprite.
 */
package com.nornevel.engine2d.actor;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.nornevel.engine2d.pools.TexturePool;
import com.nornevel.engine2d.tools.view.Animation;
import com.nornevel.engine2d.tools.view.AnimationUtils;

import lombok.Data;

public class AnimationSpriteActor extends Actor {

    private final Animation animation;
    private final Sprite sprite;

    public AnimationSpriteActor(final AnimatiomnConfig config) {
        int frameWidth, frameHeight;
        Texture texture;
        TextureRegion[][] split;
        int animationWidth, animationHeight;
        TextureRegion[] pack;

        frameWidth = config.getFrameWidth();
        frameHeight = config.getFrameHeight();

        texture = TexturePool.getTexture(config.getTextureName());
        split = new TextureRegion(texture).split(frameWidth, frameHeight);
        // columns
        animationWidth = texture.getWidth() / frameWidth;
        // rows
        animationHeight = texture.getHeight() / frameHeight;
        pack = AnimationUtils.pack(split, animationWidth, animationHeight);

        animation = new Animation(config.getAnimationTime(), pack);
        sprite = new Sprite();
        // The sprite is drawn at the frame size; the actor's own width and height are not used for
        // it.
        sprite.setSize(frameWidth, frameHeight);
    }

    @Override
    public void setPosition(float x, float y) {
        super.setPosition(x, y);
    }

    @Override
    public void act(float delta) {
        super.act(delta);

        sprite.setPosition(getX(), getY());
        sprite.setOrigin(getOriginX(), getOriginY());
        sprite.setRotation(getRotation());
        sprite.setScale(getScaleX(), getScaleY());
        sprite.setRegion(animation.getFrame(delta));
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        sprite.draw(batch);
    }

    @Data
    public static class AnimatiomnConfig {
        private String textureName;
        private int frameWidth;
        private int frameHeight;
        private float animationTime;

        public void setFrameSize(int frameWidth, int frameHeight) {
            this.frameWidth = frameWidth;
            this.frameHeight = frameHeight;
        }
    }

}
