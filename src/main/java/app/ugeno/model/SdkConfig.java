/*
 * Builds the list of component factories the template engine draws on, pairing each name a
 * template uses with the constructor of the widget class behind it. factory() wraps each
 * constructor reference in an anonymous ComponentFactory, so getName hands back the name and
 * create builds a new widget from the context on every call. A fresh list is made on each call of
 * getComponentFactories.
 */
package app.ugeno.model;

import android.content.Context;

import com.bytedance.adsdk.ugeno.g.UGenWidget;

import java.util.ArrayList;
import java.util.List;

import app.banner.SwiperComponent;
import app.feed.adapter.RecyclerComponent;
import app.ugeno.image.ImageComponent;
import app.ugeno.progress.ProgressComponent;
import app.ugeno.rating.RatingComponent;
import dislike.DislikeWidget;
import frame.FrameLayoutWidget;
import input.EditTextWidget;

/**
 * The engine's set-up: a factory for every component, under the name templates use.
 */
public class SdkConfig {

    /**
     * Entries appear in the order of the add calls, and the returned list is a new ArrayList the
     * caller may change.
     */
    public List<ComponentFactory> getComponentFactories() {
        List<ComponentFactory> factories = new ArrayList<>();
        factories.add(factory("FrameLayout", FrameLayoutWidget::new));
        factories.add(factory("Image", ImageComponent::new));
        factories.add(factory("ProgressBar", ProgressComponent::new));
        factories.add(factory("RatingBar", RatingComponent::new));
        factories.add(factory("Swiper", SwiperComponent::new));
        factories.add(factory("RecyclerLayout", RecyclerComponent::new));
        factories.add(factory("Dislike", DislikeWidget::new));
        factories.add(factory("Input", EditTextWidget::new));
        return factories;
    }

    /**
     * Lets a constructor reference such as ImageComponent::new stand in for a factory's create
     * step.
     */
    private interface Maker {
        UGenWidget make(Context context);
    }

    /**
     * The anonymous class captures name and maker; create passes the context straight to the
     * maker.
     */
    private static ComponentFactory factory(String name, Maker maker) {
        return new ComponentFactory() {
            @Override
            public String getName() {
                return name;
            }

            @Override
            public UGenWidget create(Context context) {
                return maker.make(context);
            }
        };
    }
}
