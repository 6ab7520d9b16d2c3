// Stand-in for converter-logansquare (com.github.aurae.retrofit2, not served by any registry): Retrofit converters that read and write bodies with LoganSquare
package com.github.aurae.retrofit2;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Handles classes LoganSquare has a mapper for (the @JsonObject classes), List&lt;X&gt; and Map&lt;String, X&gt;
 * of those; returns null for anything else so Retrofit asks the next factory.
 */
public final class LoganSquareConverterFactory extends Converter.Factory {

    private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");

    private enum Shape { OBJECT, LIST, MAP }

    public static LoganSquareConverterFactory create() {
        return new LoganSquareConverterFactory();
    }

    private LoganSquareConverterFactory() {
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        final Shape shape = shapeOf(type);
        if (shape == null) {
            return null;
        }
        final JsonMapper<?> mapper = LoganSquare.mapperFor(elementClass(type, shape));
        return new Converter<ResponseBody, Object>() {
            @Override
            public Object convert(ResponseBody value) throws IOException {
                try {
                    switch (shape) {
                        case LIST:
                            return mapper.parseList(value.byteStream());
                        case MAP:
                            return mapper.parseMap(value.byteStream());
                        default:
                            return mapper.parse(value.byteStream());
                    }
                } finally {
                    value.close();
                }
            }
        };
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        final Shape shape = shapeOf(type);
        if (shape == null) {
            return null;
        }
        @SuppressWarnings("unchecked")
        final JsonMapper<Object> mapper = (JsonMapper<Object>) LoganSquare.mapperFor(elementClass(type, shape));
        return new Converter<Object, RequestBody>() {
            @Override
            @SuppressWarnings("unchecked")
            public RequestBody convert(Object value) throws IOException {
                String json;
                switch (shape) {
                    case LIST:
                        json = mapper.serialize((List<Object>) value);
                        break;
                    case MAP:
                        json = mapper.serialize((Map<String, Object>) value);
                        break;
                    default:
                        json = mapper.serialize(value);
                }
                return RequestBody.create(MEDIA_TYPE, json);
            }
        };
    }

    /** OBJECT for a supported class, LIST for List of one, MAP for Map from String to one; null otherwise. */
    private static Shape shapeOf(Type type) {
        if (type instanceof Class) {
            return LoganSquare.supports((Class) type) ? Shape.OBJECT : null;
        }
        if (type instanceof ParameterizedType) {
            ParameterizedType parameterized = (ParameterizedType) type;
            Type[] arguments = parameterized.getActualTypeArguments();
            Type raw = parameterized.getRawType();
            if (raw == List.class && arguments[0] instanceof Class && LoganSquare.supports((Class) arguments[0])) {
                return Shape.LIST;
            }
            if (raw == Map.class && arguments[0] == String.class && arguments[1] instanceof Class
                    && LoganSquare.supports((Class) arguments[1])) {
                return Shape.MAP;
            }
        }
        return null;
    }

    private static Class<?> elementClass(Type type, Shape shape) {
        if (shape == Shape.OBJECT) {
            return (Class<?>) type;
        }
        Type[] arguments = ((ParameterizedType) type).getActualTypeArguments();
        return (Class<?>) arguments[shape == Shape.LIST ? 0 : 1];
    }
}
