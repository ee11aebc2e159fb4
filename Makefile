JDK = $(dir $(realpath $(shell which javac)))../include
JUNIT = /usr/share/java/junit4.jar

all:
	javac -d build -cp $(JUNIT) src/*/java/*/*.java stubs/go/*.java
	g++ -shared -fPIC -I$(JDK) -I$(JDK)/linux stubs/gojni.cc -o build/libgojni.so
	java -Djava.library.path=build -cp build:$(JUNIT) org.junit.runner.JUnitCore JalteTec.JalteTec_2Test
