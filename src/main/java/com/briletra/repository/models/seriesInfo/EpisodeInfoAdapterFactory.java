package com.briletra.repository.models.seriesInfo;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class EpisodeInfoAdapterFactory implements TypeAdapterFactory
{
    /**
     * Passing `this` to getDelegateAdapter makes Gson skip this factory. Otherwise Gson would hand
     * back this adapter again and recurse.
     */
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken)
    {
        // check the type, if it is not EpisodeInfo, return null
        if (typeToken.getRawType() != EpisodeInfo.class)
        {
            // Null tells Gson to try the next factory, so every other type keeps its usual
            // adapter.
            return null;
        }

        // gson's default adapter for EpisodeInfo, used for the normal read and write
        TypeAdapter<EpisodeInfo> defaultAdapterDelegate = (TypeAdapter<EpisodeInfo>) gson.getDelegateAdapter(this, typeToken);

        // return the customized type adapter
        return (TypeAdapter<T>) new EpisodeInfoAdapter(defaultAdapterDelegate);

    }


    /**
     * The customized type adapter
     */
    public class EpisodeInfoAdapter extends TypeAdapter<EpisodeInfo>
    {
        protected TypeAdapter<EpisodeInfo> defaultAdapter;

        public EpisodeInfoAdapter(TypeAdapter<EpisodeInfo> defaultAdapter)
        {
            this.defaultAdapter = defaultAdapter;
        }

        @Override
        public void write(JsonWriter out, EpisodeInfo value) throws IOException
        {
            this.defaultAdapter.write(out, value);
        }

        @Override
        public EpisodeInfo read(JsonReader in) throws IOException
        {


            // peek does not consume anything, so the delegate still reads the whole value.
            JsonToken peek = in.peek();



            // an array in place of the object is skipped and read as null
            if(peek == JsonToken.BEGIN_ARRAY){
                // skipValue consumes the whole array, nested values included. For example, `[]` or
                // `[1,2]` where an EpisodeInfo is expected both yield null.
                in.skipValue();
                return null;
            }else {
                // Objects and JSON null are left to Gson's default handling.
                return this.defaultAdapter.read(in);
            }

        }
    }
}
