/*
 * Integer codes 0 to 7 naming the HTTP verb a request is set to send.
 */
package com.calvilia.xhttp;

public @interface HttpMethod {

    int GET = 0x00;
    int POST = 0x01;
    int PATCH = 0x02;
    int DELETE = 0x03;
    int HEADER = 0x04;
    int OPTIONS = 0x05;
    int PUT = 0x06;
    int TRACE = 0x07;
}
