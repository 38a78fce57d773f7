package com.telnono.daily.weather.home.utils;

import com.bumptech.glide.request.RequestOptions;

/**
 * The RequestOptions type that GlideRequests stores.
 */
public class GlideOptions extends RequestOptions {
}
