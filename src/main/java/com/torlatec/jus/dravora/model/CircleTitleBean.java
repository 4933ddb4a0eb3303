/*
 * Serializable holder for a typed, named group whose entries each carry a numeric type, a name and
 * an untyped list payload.
 */
package com.torlatec.jus.dravora.model;

import java.io.Serializable;
import java.util.List;

public class CircleTitleBean implements Serializable {

    public String type;
    public String typeName;
    public List<ListDTO> list;

    public static class ListDTO implements Serializable {

        public Integer type;
        public String typeName;
        public Object list;
    }

}
