/* Generated-code stand-in: the merged mapper that the Android Gradle data-binding compiler makes for the app; DataBindingUtil creates it and asks it for every binding. */
package android.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {

    DataBinderMapperImpl() {
        addMapper(new com.dw.chopstickshealth.DataBinderMapperImpl());
    }
}
